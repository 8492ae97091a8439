// Stands in for androidx.databinding:databinding-runtime (not served here): the interface the data-binding compiler
// generates to hand binding adapters to the bindings. The app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
