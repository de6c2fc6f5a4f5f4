package androidx.databinding;

/**
 * The component interface that the data-binding build step writes for an app; this app's layouts
 * use no binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
