package melrivel.shichao.wenle.base;

/**
 * Base of the view models of the screens built on createViewModel / initViewModel (package
 * viewmodel); the screen keeps it as its model.
 */
public abstract class BaseViewModel {
}
