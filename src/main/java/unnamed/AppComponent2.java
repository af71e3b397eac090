package unnamed;

import com.ralvalix.pegasus.BaseApplication;

/** The root graph as BaseApplication holds it: the injector of the application. */
public interface AppComponent2 extends PointSubcomponent<BaseApplication> {
}
