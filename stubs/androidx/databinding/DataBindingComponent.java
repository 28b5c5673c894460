package androidx.databinding;

/**
 * Stands in for the DataBindingComponent interface that the Android Gradle data-binding compiler
 * generates per app (it is not in databinding-runtime). This app declares no binding adapters that
 * need instances, so the component has no getters.
 */
public interface DataBindingComponent {
}
