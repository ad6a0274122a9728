package androidx.databinding;

/**
 * The component interface the data binding compiler normally generates; no layout here uses
 * instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
