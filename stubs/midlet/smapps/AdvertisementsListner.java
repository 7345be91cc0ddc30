/*
 * Stand-in for the maker's ad library (not to be had): what a canvas that shows ads receives.
 */
package smapps;

public interface AdvertisementsListner {

    void advertisementsCallBack(int i);

    void doRepaint();
}
