/*
 * Lists the ranks in a fixed order, each carrying a chat prefix written with & colour codes;
 * Default's prefix is only a colour.
 */
package me.melleVio.modeHub.permissions;

public enum Rank {
    Owner("&4[Owner&4]&c"),
    Admin("&4[&cAdmin&4]&6"),
    Developer("&a[Developer]&7"),
    Builder("&7[&8Builder&7]&c"),
    Moderator("&5[Mod]&2"),
    MVP("&6[MVP]"),
    VIP_PLUS("&2[VIP&4+&2]&a"),
    VIP("&2[VIP]&a"),
    DragonRider("&0[&5Dragon Rider&0]&8"),
    Default("&c");

    String prefix;
    Rank(String prefix){
        this.prefix = prefix;
    }
    public String getPrefix(){
        return prefix;
    }

}
