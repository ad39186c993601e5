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
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class }, (proxy, method, args) -> {
			String name = method.getName();
			Class<?> returnType = method.getReturnType();
			if (name.startsWith("glGen") || name.startsWith("glCreate") || name.endsWith("Location")) {
				if (returnType == int.class) return handles.incrementAndGet();
				for (Object arg : args)
					if (arg instanceof IntBuffer) {
						IntBuffer buffer = (IntBuffer) arg;
						for (int i = buffer.position(); i < buffer.limit(); i++) buffer.put(i, handles.incrementAndGet());
					} else if (arg instanceof int[]) {
						int[] array = (int[]) arg;
						for (int i = 0; i < array.length; i++) array[i] = handles.incrementAndGet();
					}
				return null;
			}
			if (name.startsWith("glGet") && name.endsWith("iv")) {
				// Only compile and link status queries answer 1. Every other integer query, such
				// as an active attribute count, answers 0, unlike a real GL, which reports the
				// actual value.
				int status = args[1] instanceof Integer && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS) ? 1 : 0;
				for (Object arg : args)
					if (arg instanceof IntBuffer) ((IntBuffer) arg).put(((IntBuffer) arg).position(), status);
				return null;
			}
			if (returnType == String.class) return name.equals("glGetString") ? "OpenGL ES 2.0 NullGL20" : "";
			if (returnType == boolean.class) return false;
			if (returnType == int.class) return 0;
			if (returnType == float.class) return 0f;
			return null;
		});
	}
}
