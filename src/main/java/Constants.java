/**
 * Holds the raw key codes the canvases compare against, plus fixed text for display. Digit keys
 * use the ASCII codes of '0' to '9', the same values as MIDP's Canvas.KEY_NUM0 to KEY_NUM9.
 * HASH_KEY is '#' (35), equal to Canvas.KEY_POUND. The negative codes for soft and direction keys
 * are not MIDP constants but codes the device reports.
 */
public class Constants {

	public static final int UP_KEY = -1;
	public static final int DOWN_KEY = -2;
	public static final int RIGHT_KEY = -4;
	public static final int LEFT_KEY = -3;
	public static final int OK_KEY = -5;
	/**
	 * BinRecieverCanvas.keyPressed compares against this code to leave the match screen.
	 */
	public static final int RIGHT_SOFT_KEY = -7;
	public static final int LEFT_SOFT_KEY = -6;
	public static final int ZERO_KEY = 0x30;
	public static final int ONE_KEY = 0x31;
	public static final int TWO_KEY = 0x32;
	public static final int THREE_KEY = 0x33;
	public static final int FOUR_KEY = 0x34;
	public static final int FIVE_KEY = 0x35;
	public static final int SIX_KEY = 0x36;
	public static final int SEVEN_KEY = 0x37;
	public static final int EIGHT_KEY = 0x38;
	public static final int NINE_KEY = 0x39;
	public static final int ASTERIC_KEY = 'u';
	public static final int HASH_KEY = '#';
	public static final int CLEAR_KEY = -8;

	/**
	 * Fields from here on are strings without final, unlike the key codes above, so any class can
	 * reassign them at runtime.
	 */
	public static String privacy_Policy_URL = "http://apps.example/privacypolicy.html";

	/**
	 * Contains no '#' after a space, so CommonFunctions.getTextRows would wrap it by width alone.
	 */
	public static String HelpUS="If you like our application please support us, by clicking the ads, to provide you with these" +
			" kind of lovely application in future also. " +
			"Please click on ads and enable us to keep you provide more application.";
	
	public static String disclaimer="All data contained in this app is picked from internet and no one is supposed to claim the authenticity of data.Schedule of matches can be changed according to rules and regulations of governing body of cricket." 	;
			
	public static String helpText="Select the option you want to explore,and once you have selected the Schedule you will get the list of matches under four different catagories.";
	
	public static String  QueensPark=	"Queen's Park Oval, in Port of Spain, Trinidad and Tobago, is currently the largest capacity cricket ground in the West Indies and has hosted more Test matches than any other ground in the Caribbean. It also hosted a number of matches in the 2007 Cricket World Cup. It is privately owned by the Queen's Park Cricket Club and has seating for about 25,000. The Trinidad and Tobago cricket team play most of their home matches at the ground."+
" .";		
	
	public static String sabinaPark="Sabina Park is the home of the Kingston Cricket Club, and is the only Test cricket ground in Kingston, Jamaica. Sabina Park became a Test cricket ground in 1930 when it hosted the visiting MCC team for the second Test in the West Indies' first home series. This picturesque ground is perhaps one of the most significant in Test cricket history recording the first triple century in the game with England's Andy Sandham's 325 versus the West Indies in the 1930 game.";
	
	
	public static String LevelComText="Level Successfully Completed.You will automatically redirect to next level";

	public static String GameOverText="Game Over . Please try again to achieved your target";
	public static String GameComText="You have successfully achieved your target.Please give your valuable time to write your Feedback/Comment.";
	public static String GameStory="Try to be the first to build a sturdy tower of Cup.Dont let Cups fell otherwise you can loose your life...Build a Cup tower as tall as you can by carefully placing each floor of the tower on top of the previous floor.";
}
