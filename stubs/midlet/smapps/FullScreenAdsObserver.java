/*
 * Stand-in for the maker's ad library (not to be had): told when the start or the end ad is over.
 */
package smapps;

public interface FullScreenAdsObserver {

    void startMainApp();

    void ExisMainApp();
}
