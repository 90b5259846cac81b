package scratchres;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InflateAllTest {
    @Test
    public void inflateAll() throws Exception {
        Context c = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.jalbebex.care.R.style.AppTheme);
        LayoutInflater inf = LayoutInflater.from(c);
        int ok = 0, bad = 0;
        StringBuilder sb = new StringBuilder();
        for (Field f : com.jalbebex.care.R.layout.class.getFields()) {
            try {
                inf.inflate(f.getInt(null), new FrameLayout(c), false);
                ok++;
            } catch (Throwable t) {
                bad++;
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                sb.append(f.getName()).append(": ").append(r).append('\n');
            }
        }
        for (Field f : com.jalbebex.care.R.navigation.class.getFields()) {
            try {
                new androidx.navigation.NavInflater(c, new androidx.navigation.NavigatorProvider() {{
                    addNavigator(new androidx.navigation.NavGraphNavigator(this)); addNavigator(new androidx.navigation.fragment.DialogFragmentNavigator(c, new androidx.fragment.app.FragmentActivity().getSupportFragmentManager()));
                    addNavigator(new androidx.navigation.fragment.FragmentNavigator(c, new androidx.fragment.app.FragmentActivity().getSupportFragmentManager(), 1));
                }}).inflate(f.getInt(null));
                sb.append("nav ok ").append(f.getName()).append('\n');
            } catch (Throwable t) {
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                sb.append("nav ").append(f.getName()).append(": ").append(r).append('\n');
            }
        }
        java.nio.file.Files.writeString(java.nio.file.Paths.get("/work/scratch/res/inflate.txt"), "ok " + ok + " bad " + bad + "\n" + sb);
    }
}
