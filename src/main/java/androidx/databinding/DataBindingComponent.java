package androidx.databinding;

/** The data binding compiler's output, written by hand. */
public interface DataBindingComponent {
}
