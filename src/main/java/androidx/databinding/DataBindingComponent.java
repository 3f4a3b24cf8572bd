package androidx.databinding;

/**
 * The data binding compiler generates this interface in every app to list its instance binding
 * adapters; this app has none, so it is empty.
 */
public interface DataBindingComponent {
}
