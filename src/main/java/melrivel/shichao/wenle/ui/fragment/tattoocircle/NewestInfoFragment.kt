/*
 * Pins the inherited circle list to type 1 through the initCurrentType override.
 */
package melrivel.shichao.wenle.ui.fragment.tattoocircle

class NewestInfoFragment : CricleFragment() {
    override fun initCurrentType() {
        currentType = 1
    }
}
