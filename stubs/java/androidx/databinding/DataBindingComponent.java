// Stand-in for androidx.databinding runtime (not served): the component interface that generated bindings pass around.
package androidx.databinding;

public interface DataBindingComponent {
}
