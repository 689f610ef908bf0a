/*
 * Holds every player-facing string as a compile-time constant, grouped by the screen that shows
 * it. The numbers quoted in these texts must be kept in step with the game rules by hand.
 */
package com.yg.xmxx.game;

/**
 * 游戏里显示的文字
 */
public class Cons {
	public static final String LINGQU = "New player present claimed!";
	public static final String SERVER_NUM = "Customer service: see the app store page";

	public static final String MenuHelptext_1 = "Tap a star that has neighbours of its colour to pick them, tap them again to pop them.";
	/**
	 * Matches PopStarScore.points: popping 4 stars gives 4 x 4 x 5 = 80.
	 */
	public static final String MenuHelptext_2 = "Popping n stars at once scores n x n x 5. Reach the target score to pass the level.";
	public static final String MenuHelptext_3 = "Props:";
	public static final String MenuHelptext_4 = "Bomb: clears the stars round the star you tap.";
	public static final String MenuHelptext_5 = "Paint: gives the star you tap another colour.";
	public static final String MenuHelptext_6 = "Rainbow: reshuffles the stars.";
	/**
	 * Built from PopStarProp.PRICE, so the help text follows that constant.
	 */
	public static final String MenuHelptext_7 = "Costs " + PopStarProp.PRICE + " diamonds each time.";
	/**
	 * Matches PopStarScore.levelEnd, which adds 2000 - 20 x left x left; with 3 stars left the
	 * bonus is 1820.
	 */
	public static final String MenuHelptext_8 = "Fewer than 10 stars left at the end of a level win a bonus.";

	public static final String menuShopText1 = " diamonds";
	public static final String menuShopText2 = "Buy for ";
	public static final String menuShopText3 = " yuan";
	public static final String menuShopText4 = "You have";

	public static final String cdkeyText_1 = "Type your gift code below and claim your gift.";
	public static final String cdkeyText_2 = "Gift code: ";

	public static final String popOverText_1 = "Out of moves! Keep playing?";
	/**
	 * The number here is a literal and is not tied to PopStarProp.PRICE.
	 */
	public static final String popOverText_2 = "Keep costs 5 diamonds";

	public static final String popText_level = "Level ";
	public static final String popText_target = "Target ";
	public static final String popText_score = "Score ";
	/**
	 * PopStarScore.draw frames the pick preview with popText_pick and popText_points, giving for
	 * example "4 stars, 80 points".
	 */
	public static final String popText_pick = " stars, ";
	public static final String popText_points = " points";

	public static final String youhunText = "Not enough diamonds. Buy a pack to get more.";

	/**
	 * Shop places this between the pack size and the paycode on each button label.
	 */
	public static final String shopText_diamonds = " diamonds, paycode ";
	public static final String shopText_ordering = "Ordering...";
}
