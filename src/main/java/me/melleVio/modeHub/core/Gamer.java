/*
 * Holds one player's hub state, keyed by UUID: achievements, pet names per entity type, the list
 * of offered pet types and the pet currently spawned. setPet spawns the entity and replaces the
 * old one, then updatePetName mounts a small invisible named armor stand on it. The setPetName
 * overloads store names per EntityType, so a name comes back whenever that type is spawned again.
 * Methods that message or locate the player look it up by UUID through Bukkit, so the player must
 * be online.
 */
package me.melleVio.modeHub.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import me.melleVio.modeHub.permissions.Rank;
import me.melleVio.modeHub.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Zombie;

public class Gamer
{
	UUID uid;
	LivingEntity pet;
	HashMap<EntityType, String> petNames = new HashMap<EntityType, String>();
	ArrayList<Achievement> achievements = new ArrayList<Achievement>();
	ArrayList<EntityType> pets = new ArrayList<EntityType>();

	public Gamer(UUID uid)
	{
		this.uid = uid;
	}

	public Rank getRank()
	{
		return Utils.getRank(this);
	}

	public UUID getUUID()
	{
		return uid;
	}

	public void addAchievement(Achievement achievement)
	{
		// Duplicates are ignored, so Utils.addAchievement runs only the first time an achievement
		// is granted.
		if(!hasAchievement(achievement))
		{
			achievements.add(achievement);
			Utils.addAchievement(Bukkit.getPlayer(uid), achievement);
		}
	}

	public boolean hasAchievement(Achievement achievement)
	{
		try
		{
			return achievements.contains(achievement);
		}
		catch(NullPointerException ex)
		{
			return false;
		}
	}

	public ArrayList<Achievement> getAchievements()
	{
		return achievements;
	}

	public void sendMessage(String message)
	{
		Bukkit.getPlayer(uid).sendMessage(Utils.colorize(message));
	}

	public void setPet(EntityType petType, Location petLocation)
	{
		if(petLocation == null)
		{
			petLocation = Bukkit.getPlayer(uid).getLocation();
		}
		// The new creature is spawned before the old pet and its name-stand rider are removed.
		LivingEntity pet = petLocation.getWorld().spawnCreature(petLocation, petType);

		if(this.pet != null)
		{
			if(getPet().getPassenger() != null)
			{
				getPet().getPassenger().remove();
			}
			this.pet.remove();
		}

		// The field must point at the new pet before updatePetName runs, because that method reads
		// the name and mounts the stand through this.pet.
		this.pet = pet;

		try
		{
			((Ageable) pet).setBaby();
			((Ageable) pet).setAgeLock(true);
		}
		catch(ClassCastException ex)
		{
			// For a type that is not Ageable the cast throws. Zombies are then made babies through
			// the Zombie interface, and any other such type stays adult.
			if(petType == EntityType.ZOMBIE)
			{
				((Zombie) pet).setBaby(true);
			}
		}

		if(petType == EntityType.PIG_ZOMBIE)
		{
			((PigZombie) pet).setBaby(true);
		}

		Utils.petFollow(Bukkit.getPlayer(uid), pet, 0.1D);
		updatePetName(pet);

		sendMessage("&3Pets &7>&f You now have a pet &l" + pet.getType().toString().toLowerCase().replaceAll("_", " ") + "&f.");
	}

	/**
	 * The name is looked up by the current pet's type, not by entity. Any rider is removed before
	 * the name stand is mounted.
	 */
	public void updatePetName(LivingEntity entity)
	{
		if(getPetName() == null || getPetName().equals(""))
		{
			return;
		}
		if(entity.getPassenger() != null)
		{
			entity.getPassenger().remove();
		}
		ArmorStand armorStand = entity.getWorld().spawn(entity.getEyeLocation(), ArmorStand.class);
		armorStand.setCustomName(petNames.get(pet.getType()));
		armorStand.setCustomNameVisible(true);
		armorStand.setSmall(true);
		armorStand.setVisible(false);
		pet.setPassenger(armorStand);
	}

	public LivingEntity getPet()
	{
		return pet;
	}

	public void removePet()
	{
		// A current pet is required. The rider stand is removed first so that no floating name is
		// left behind.
		if(pet.getPassenger() != null)
		{
			pet.getPassenger().remove();
		}
		pet.remove();
		pet = null;
		sendMessage("&3Pets &7>&f Your pet has been removed.");
	}

	public void setPetName(String name)
	{
		if(pet == null)
		{
			return;
		}
		petNames.put(pet.getType(), name);
		sendMessage("&3Pets &7>&f Your pet &l" + pet.getType().toString().toLowerCase().replaceAll("_", " ") + "&f has been named \"" + name + "&f\".");
		updatePetName(pet);
	}

	/**
	 * The name is stored for that type and is shown at once only if the current pet has that type.
	 * A null or empty name clears it.
	 */
	public void setPetName(String name, EntityType type)
	{
		if((name == null) || (name.equals("")))
		{
			petNames.remove(type);
			return;
		}
		petNames.put(type, name);
		if(pet == null)
		{
			return;
		}
		if(pet.getType().equals(type))
		{
			setPetName(name);
		}
	}

	/**
	 * This reads this.pet, so it must not be called while no pet is set.
	 */
	public String getPetName()
	{
		return petNames.get(pet.getType());
	}

	public String getPetName(EntityType type)
	{
		return petNames.get(type);
	}

	public ArrayList<EntityType> getPets()
	{
		// The eight default pet types are added on the first call; later calls return that same
		// list.
		if(pets.isEmpty())
		{
			pets.add(EntityType.COW);
			pets.add(EntityType.CHICKEN);
			pets.add(EntityType.ZOMBIE);
			pets.add(EntityType.MUSHROOM_COW);
			pets.add(EntityType.RABBIT);
			pets.add(EntityType.PIG);
			pets.add(EntityType.PIG_ZOMBIE);
			pets.add(EntityType.SHEEP);
		}
		return pets;
	}
}
