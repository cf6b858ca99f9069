package android.databinding;

/**
 * The interface that the data binding compiler generates once per app (the 1.x runtime AAR leaves
 * it out). Empty: the app declares no instance BindingAdapters.
 */
public interface DataBindingComponent {
}
