package device;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;

/** Device stand-in: a GL20 that draws nothing but answers as a GPU would (new handles, compiled shaders, no active attributes). */
public class NullGL20 {
	private NullGL20() {
	}

	/** Starts libGDX's headless backend with this GL, once per JVM, for tests of classes that need only libGDX. */
	public static void headless() {
		if (Gdx.gl != null) return;
		new HeadlessApplication(new ApplicationAdapter() {
		});
		Gdx.gl = Gdx.gl20 = create();
	}

	/** Makes a GL20 whose create/gen/location calls return new non-zero handles and whose queries report success. */
	public static GL20 create() {
		AtomicInteger handles = new AtomicInteger();
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class }, (proxy, m, args) -> {
			String n = m.getName();
			Class<?> r = m.getReturnType();
			if (n.startsWith("glGen") || n.startsWith("glCreate") || n.endsWith("Location")) {
				if (r == int.class) return handles.incrementAndGet();
				for (Object a : args)
					if (a instanceof IntBuffer) {
						IntBuffer b = (IntBuffer) a;
						for (int i = b.position(); i < b.limit(); i++) b.put(i, handles.incrementAndGet());
					} else if (a instanceof int[]) {
						int[] b = (int[]) a;
						for (int i = 0; i < b.length; i++) b[i] = handles.incrementAndGet();
					}
				return null;
			}
			if (n.startsWith("glGet") && n.endsWith("iv")) {
				int status = args[1] instanceof Integer && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS) ? 1 : 0;
				for (Object a : args)
					if (a instanceof IntBuffer) ((IntBuffer) a).put(((IntBuffer) a).position(), status);
				return null;
			}
			if (r == String.class) return n.equals("glGetString") ? "OpenGL ES 2.0 NullGL20" : "";
			if (r == boolean.class) return false;
			if (r == int.class) return 0;
			if (r == float.class) return 0f;
			return null;
		});
	}
}
