/*
 * Shows one scheduled match on a full-screen canvas and lets the user page through the match list.
 * The constructor derives every layout position from the screen size and loads and scales the
 * shared images. setBean must run before the first paint, because paint reads the bean and both
 * team logos. Taps on the arrows move the static index XMLParser.vectorIncreament through
 * XMLParser.TempSVector and pass the element found to setBean. A tap on the back image, or the
 * right soft key, calls ScheduleMidlet.scheduleMidlet.callScheduleCanvas.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class BinRecieverCanvas extends Canvas implements AdvertisementsListner{

	private ScheduleBean bean;

	private Image vsImage;
	private Image team1Logo;
	private Image team2Logo;
	private Image nextImage;
	private Image prevImage;

	private int screenWidth;
	private int screenHeight;

	/**
	 * Layout step of 10% of the screen width. On a 240-pixel screen it is 24, so team 2's logo
	 * centre sits at 240 - 5*24/2 = 180.
	 */
	private int unit;
	private int vsWidth;
	private int arrowWidth;
	private int arrowHeight;
	private int vsHeight;
	private int topAddHeight;

	private int nextX;
	private int prevX;
	private int margin = 5;
	private Image backImage;
	private int team2NameX;
	private int arrowY;

	private Advertisements ads;

	public BinRecieverCanvas() {
		setFullScreenMode(true);

		screenWidth = getWidth();
		screenHeight = getHeight();
		ads = Advertisements.getInstanse(ScheduleMidlet.scheduleMidlet,
				screenWidth, screenHeight,
				this, this,ScheduleMidlet.isRFWP);
		ads.setAddSelectedColor(0xff);


		// Arrow centres sit at 3/4 and 1/4 of the width, with tops at 12/16 of the height. A
		// 240x320 screen gives nextX 180, prevX 60 and arrowY 240.
		nextX = screenWidth * 3 / 4;
		prevX = screenWidth * 2 / 8;
		arrowY = screenHeight * 12 / 16;

		// Integer percentages truncate: a 240-pixel width gives a 31-pixel vs image (13%) and a
		// 50-pixel arrow (21%).
		unit = CommonFunctions.getPercentage(screenWidth, 10);
		vsWidth = CommonFunctions.getPercentage(screenWidth, 13);
		arrowWidth = CommonFunctions.getPercentage(screenWidth, 21);
		arrowHeight = CommonFunctions.getPercentage(screenHeight, 13);
		vsHeight = CommonFunctions.getPercentage(screenHeight, 10);

		topAddHeight = DrawMenu.topAddHeight;

		team2NameX = screenWidth - 7 * unit / 2;

		// All four images load in one block, so an IOException skips every load after the failing
		// one and leaves those fields null.
		try {

			vsImage = Image.createImage("/vs.png");
			vsImage = CommonFunctions.scale(vsImage, vsWidth, vsHeight);

			nextImage = Image.createImage("/teamlogos/next.png");
			nextImage = CommonFunctions.scale(nextImage, arrowWidth,
					arrowHeight);

			prevImage = Image.createImage("/teamlogos/prev.png");
			prevImage = CommonFunctions.scale(prevImage, arrowWidth,
					arrowHeight);
			
			backImage = Image.createImage("/back.png");
			backImage = CommonFunctions.scale(backImage, arrowWidth, arrowHeight);

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void setBean(ScheduleBean bean) {

		// Logos are chosen by case-insensitive team name. A name matching none of the listed ones
		// leaves that logo as it was before the call, and any exception, such as a missing
		// resource, is ignored.
		try {
			this.bean = bean;

			if (bean.getTeam1().equalsIgnoreCase("INDIA"))
				team1Logo = Image.createImage("/teamlogos/csk.png");
			else if (bean.getTeam1().equalsIgnoreCase("WEST INDIES"))
				team1Logo = Image.createImage("/teamlogos/mi.png");
			else if (bean.getTeam1().equalsIgnoreCase("SRI LANKA"))
				team1Logo = Image.createImage("/teamlogos/rcb.png");
			else if (bean.getTeam1().equalsIgnoreCase("FINALIST1"))
				team1Logo = Image.createImage("/teamlogos/dummy1.png");

			if (bean.getTeam2().equalsIgnoreCase("INDIA"))
				team2Logo = Image.createImage("/teamlogos/csk.png");
			else if (bean.getTeam2().equalsIgnoreCase("WEST INDIES"))
				team2Logo = Image.createImage("/teamlogos/mi.png");
			else if (bean.getTeam2().equalsIgnoreCase("SRI LANKA"))
				team2Logo = Image.createImage("/teamlogos/rcb.png");
			else if (bean.getTeam2().equalsIgnoreCase("FINALIST2"))
				team2Logo = Image.createImage("/teamlogos/dummy2.png");

		} catch (Exception e) {

		}

	}

	protected void paint(Graphics g) {
		ScheduleMidlet.callBackJugaad = 3;
		g.setColor(0x00000000);
		g.fillRect(0, 0, getWidth(), getHeight());

		g.drawImage(team1Logo, 4 * unit / 2 + margin, topAddHeight,
				Graphics.HCENTER | Graphics.TOP);
		g.drawImage(team2Logo, screenWidth - 5 * unit / 2, topAddHeight,
				Graphics.HCENTER | Graphics.TOP);

		g.setColor(0xffffff);
		g
				.drawString(bean.getTeam1(), margin, team1Logo.getHeight()
						+ unit / 2 + topAddHeight - 5, 0);
		g
				.drawString(bean.getTeam2(), team2NameX, team2Logo.getHeight()
						+ unit / 2 + topAddHeight - 5, 0);

		g.drawImage(vsImage, screenWidth - 9 * unit / 2, team1Logo.getHeight(),
				Graphics.RIGHT | Graphics.TOP);

		g.drawString("Match # " + bean.getMatchNumber(), screenWidth / 2,
				team1Logo.getHeight() + unit / 2 + topAddHeight + 20,
				Graphics.HCENTER | Graphics.TOP);
		g.drawString(bean.getStadium(), screenWidth / 2, team1Logo.getHeight()
				+ 3 * topAddHeight / 2 + 10 * unit / 8,
				Graphics.HCENTER | Graphics.TOP);
		g.drawString(bean.getDay(), screenWidth / 2, team1Logo.getHeight() + 2
				* topAddHeight + 10 * unit / 6 + unit / 3, Graphics.HCENTER
				| Graphics.TOP);

		g.drawImage(nextImage, nextX, arrowY, Graphics.HCENTER
				| Graphics.TOP);
		g.drawImage(prevImage, prevX, arrowY, Graphics.HCENTER
				| Graphics.TOP);

		g.drawString(bean.getVenue(), screenWidth / 2, team1Logo.getHeight()
				+ 2 * topAddHeight + 10 * unit / 8, Graphics.HCENTER
				| Graphics.TOP);
		// Ads are drawn after the match content so they cover it, and the back button is drawn
		// last so it stays on top of the ads.
		ads.drawAdds(g, 0, 0);
		ads.setShowFullScreenAdd(false);
		backbutton(g);

	}

	protected void pointerPressed(int x, int y) {

		// Hit tests are strict, using the arrow's top edge at arrowY and its horizontal centre.
		// The previous-arrow test below also takes its height from nextImage, because both arrows
		// were scaled to arrowHeight.
		if (y > arrowY && y < arrowY + nextImage.getHeight()) {
			if (x > nextX - nextImage.getWidth() / 2
					&& x < nextX + nextImage.getWidth() / 2) {
				// The index moves only within 0 to size-1, so paging stops at either end of the
				// list rather than wrapping.
				if (XMLParser.vectorIncreament < XMLParser.TempSVector.size() - 1) {
					XMLParser.vectorIncreament++;
					bean = (ScheduleBean) XMLParser.TempSVector
							.elementAt(XMLParser.vectorIncreament);
					setBean(bean);
				}
			}
		}
		if (y > arrowY && y < arrowY + nextImage.getHeight()) {
						if (x > prevX - prevImage.getWidth() / 2
								&& x < prevX + prevImage.getWidth() / 2) {
							if (XMLParser.vectorIncreament > 0) {
								XMLParser.vectorIncreament--;
								bean = (ScheduleBean) XMLParser.TempSVector
										.elementAt(XMLParser.vectorIncreament);
								setBean(bean);
							}
						}
					}
		
		System.out.println("try back x "+x+"");
		// The back area is the back image's size at the bottom-right corner. A tap there returns
		// before the ads see it, and no repaint is requested.
		if(x>screenWidth-backImage.getWidth() && x<screenWidth &&
				y>screenHeight-backImage.getHeight() && y<screenHeight){
			System.out.println("only keyPressed");
			ScheduleMidlet.scheduleMidlet.callScheduleCanvas();
			return;
		}
		ads.pointerPressed(x, y);
		repaint();
	}
	
	
	public void backbutton(Graphics g){
		
	    g.setColor(0x00000000);
		// Anchoring RIGHT|TOP at the full width puts the image's right edge on the screen edge and
		// its bottom on the screen bottom, which is the area pointerPressed tests.
		g.drawImage(backImage,getWidth() ,getHeight()-backImage.getHeight(),Graphics.RIGHT | Graphics.TOP);
	}
	
	protected void keyPressed(int keyCode) {
		// Only the right soft key (-7) is handled, leaving the screen the same way the back image
		// does.
		switch (keyCode) {

		case Constants.RIGHT_SOFT_KEY:
			ScheduleMidlet.scheduleMidlet.callScheduleCanvas();
			break;

		} 
	}

	public void doRepaint() {

	}

	/**
	 * The button is forwarded to canvas or menu according to callBackJugaad. Since paint sets 3,
	 * neither is called while this canvas is shown.
	 */
	public void advertisementsCallBack(int buttonId) {
		if (ScheduleMidlet.callBackJugaad == 2) {
			ScheduleMidlet.scheduleMidlet.canvas
					.advertisementsCallBack(buttonId);
		} else if (ScheduleMidlet.callBackJugaad == 1) {
			ScheduleMidlet.scheduleMidlet.menu
					.advertisementsCallBack(buttonId);
		} else
			System.out.println("call back in bin reciver");
	}

}
