package androidx.databinding;

/**
 * The component type the binding runtime passes around. The app's only binding adapter,
 * ViewUtil.setVisibility, is static, so no adapter instances are supplied through it.
 */
public interface DataBindingComponent {
}
