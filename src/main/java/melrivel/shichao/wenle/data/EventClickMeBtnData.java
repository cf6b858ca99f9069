/*
 * Empty class with no fields or methods; an instance conveys only its own type.
 */
package melrivel.shichao.wenle.data;

public class EventClickMeBtnData {
}
