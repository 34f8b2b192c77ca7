package me.melleVio.modeHub.utils;

/**
 * A window of width characters over the text that moves on one character each time and wraps
 * round. The text must be longer than the window.
 */
public class ScrollingString
{
	String text;
	int width;
	int position = 0;

	public ScrollingString(String text, int width)
	{
		this.text = text;
		this.width = width;
	}

	public String getScrolled()
	{
		return (text + text).substring(position, position + width);
	}

	public void scrollForward()
	{
		position = (position + 1) % text.length();
	}
}
