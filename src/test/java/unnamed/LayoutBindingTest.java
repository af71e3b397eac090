/*
 * Inflates and binds generated view bindings against the real layouts. It checks that each field
 * holds the view with the matching id, and that binding a root lacking those views fails with the
 * missing view's full resource name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qupworld.plush.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /**
     * Wraps the application in the app theme, because AppCompat and Material widgets need a theme
     * when they are inflated.
     */
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void bindingFindsEveryViewOfItsLayout() {
        // library views (CircleImageView, FloatingActionButton, AppCompat), the maker's widgets and an included layout
        PaymentCompletedBinding binding = PaymentCompletedBinding.inflate(LayoutInflater.from(context));
        assertEquals(R.id.imvAvatar, binding.imvAvatar.getId());
        assertEquals(R.id.edtComment, binding.edtComment.getId());
        // The included layout exposes its own binding, whose root carries the include's id.
        assertEquals(R.id.viewAddTip, binding.viewAddTip.getRoot().getId());
    }

    @Test
    public void missingViewIsNamedByItsResource() {
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> TipsBinding.bind(new ConstraintLayout(context)));
        // The bare ConstraintLayout has none of the views, so binding stops at the missing rdb10
        // view and names it as package, then id/, then the name.
        assertEquals("Missing required view with ID: com.qupworld.plush:id/rdb10", e.getMessage());
    }
}
