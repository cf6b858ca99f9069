/*
 * Circle feed fragment that requests the post list with type 2.
 */
package melrivel.shichao.wenle.ui.fragment.tattoocircle

class FocusInfoFragment :CricleFragment(){
    override fun initCurrentType() {
        currentType  = 2
    }
}
