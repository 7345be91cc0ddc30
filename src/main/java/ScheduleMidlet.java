/*
 * Starts the application, reading JAD properties into the static fields of ConfigValue and
 * deciding from the value stored under configKey whether the app has been approved. An approved
 * start builds the menu and schedule canvas and shows a full-screen ad; otherwise a loading screen
 * is shown while a background thread posts to the server, and a reply equal to pasString is stored
 * so later starts skip the request. The static display and scheduleMidlet fields let other screens
 * switch views through callMenuCanvas and callScheduleCanvas, and isRFWP is read by ScheduleCanvas
 * and midpStop.
 */
import com.sm.adslib.Configuration;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class ScheduleMidlet extends MIDlet implements FullScreenAdsObserver {

    public static Display display;
    public static ScheduleMidlet scheduleMidlet;
    ScheduleCanvas canvas;
    DrawMenu menu;
    private String publisherUrl = "http://store.example/publisher/Sample%20Publisher";
    public static String pasString = "Yes";
    private boolean serverApproved = false;
    public static int flag = 0;
    private GetFullScreenAdd fullScreenAd;

     private String configKey = "CheckADD";
    /**
     * callBackJugaad is set to 2 by ScheduleCanvas.paint, and
     * ScheduleCanvas.advertisementsCallBack forwards to the menu only when it is 1.
     */
    public static int callBackJugaad = -1;
public static String isRFWP="";
    protected void startApp() {
        display = Display.getDisplay(this);
 try{
    // Integer.parseInt comes last, so if SMID is missing or not a number the other values are
    // already set and the exception is ignored.
    ConfigValue.AppVer ="Version "+ this.getAppProperty("MIDlet-Version");
    ConfigValue.VenderName = this.getAppProperty("MIDlet-Vendor");
    ConfigValue.AppNAme = this.getAppProperty("MIDlet-Name");
    ConfigValue.SmId=this.getAppProperty("SMID");
    ConfigValue.OnOffPath=this.getAppProperty("STATS");
    ConfigValue.isOFi=this.getAppProperty("IOF");
    ConfigValue.Zid=this.getAppProperty("ZID");
    ConfigValue.innerID=this.getAppProperty("IA-X-appID");
    ConfigValue.WwwPath=this.getAppProperty("WWWD");
    ConfigValue.SmIdint=Integer.parseInt(ConfigValue.SmId);
 }catch(Exception e){}
        scheduleMidlet = this;

        System.out.println("hello");
        try {
           // When IOF is "No", approval is stored at once and the server is never asked.
           if (ConfigValue.isOFi.equalsIgnoreCase("No")){
               isRFWP=pasString;
              Configuration.Set(configKey, pasString);
           }

            // The stored value decides the path; after the step above it is always pasString.
            isRFWP = Configuration.Get(configKey);
            if (isRFWP.equalsIgnoreCase(pasString)) {
                menu = new DrawMenu();
                createScheduleCanvas();
                    showStartAd();
            } else {
                final LoadingCanvas loadingCanvas = new LoadingCanvas(this, false);
                display.setCurrent(loadingCanvas);
                // The server is asked on a thread of its own, so startApp returns at once and the
                // loading screen runs while the request waits.
                new Thread() {
                public void run() {
                String s = "";
                try {
                try {
                    s = HTTPPost.instanse().HttpByPost();
                } catch (Exception ex) {
                }

                // A failed request is treated like an empty reply, which counts as not approved.
                if (s == null) {
                    s = "";
                }
                if (s.equalsIgnoreCase(pasString)) {
                    serverApproved = true;
                      isRFWP=pasString;
                Configuration.Set(configKey, pasString);
                menu = new DrawMenu();
                createScheduleCanvas();
                    showStartAd();
                } else {
                    // A refused start still creates the menu and schedule canvas, but does not
                    // store approval or show the start ad.
                    loadingCanvas.flag = true;
                         menu = new DrawMenu();
                createScheduleCanvas();
                }
                } catch (Exception ex2) {
                }
                }
                }.start();
            }
        } catch (Exception ex2) {
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

    public void callMenuCanvas() {
        display.setCurrent(menu);


    }

    public void callScheduleCanvas() {
        display.setCurrent(canvas);


    }

    private void createScheduleCanvas() {
        canvas = new ScheduleCanvas();


    }

    public void iOpenUrl(String url) {
        System.out.println("iOpenUrl " + url);
        if (url.length() == 0 || url.startsWith("http") == false) {
            url = publisherUrl;
        }
        try {
            System.out.println("iOpenUrl " + url);
            platformRequest(url);
        } catch (Exception ex) {
        }
    }

    public void midpStop() {
      // A not-approved app exits at once; an approved one creates a new full-screen ad object and
      // shows the closing ad.
      if(isRFWP.equalsIgnoreCase(pasString)==false){
        destroyApp(true);
      } else{
        fullScreenAd = new GetFullScreenAdd(this,ConfigValue.SmIdint,ConfigValue.OnOffPath,this);
        fullScreenAd.showAtEnd();
      }

    }

private void showStartAd() {
       fullScreenAd = new GetFullScreenAdd(this,ConfigValue.SmIdint,ConfigValue.OnOffPath,this);
            fullScreenAd.showAtStart();
    }

    public void startMainApp() {
       // Both branches show a fresh LoadingCanvas built with true.
       if(isRFWP.equalsIgnoreCase(pasString)&&serverApproved==false){
        LoadingCanvas loadingCanvas = new LoadingCanvas(this, true);
                display.setCurrent(loadingCanvas);

            }else{
            LoadingCanvas loadingCanvas = new LoadingCanvas(this, true);
                display.setCurrent(loadingCanvas);
}
    }

    public void ExisMainApp() {
        destroyApp(true);

    }


}//end of class
