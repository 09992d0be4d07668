/*
 * Holds four theme positions, numbered zero to three, and an array giving each position its
 * integer id.
 */
package app.theme;

public abstract class ThemeIds
{
	public static final int FIRST;
	public static final int SECOND;
	public static final int THIRD;
	public static final int FOURTH;
	// Resource ids, indexed by the constants above
	public static final int[] themeIds;
	
	static
	{
    FIRST = 0x0;
    SECOND = 0x1;
    THIRD = 0x2;
    FOURTH = 0x3;
    // Array order must match the constant values, since positions index it directly.
    themeIds = new int[] {
      2130968772,
      2130968773,
      2130968774,
      2130968775
    };    
	}
}
