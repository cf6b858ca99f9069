/*
 * Declares WorkActivity, an empty class with no members or supertype.
 */
package melrivel.shichao.wenle.ui.activity

class WorkActivity
