/*
 * Banner size choices passed through the loaders to BannerAdLoader.
 */
package adbanner;

public enum AdSize {
    ADAPTIVE, MEDIUM, LARGE;
    AdSize() {}
}
