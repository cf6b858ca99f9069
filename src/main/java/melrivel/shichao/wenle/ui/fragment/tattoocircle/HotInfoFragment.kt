/*
 * Pins the inherited circle list to type 0 through the initCurrentType override.
 */
package melrivel.shichao.wenle.ui.fragment.tattoocircle

class HotInfoFragment : CricleFragment() {
    override fun initCurrentType() {
        currentType = 0
    }
}
