// Stand-in for BasePopup 2.x (razerdp): PopupBlurOption, the options of a blurred popup backdrop.
// The stand-in popup dims its backdrop instead of blurring it, so the options carry nothing.
package razerdp.blur;

public class PopupBlurOption {
}
