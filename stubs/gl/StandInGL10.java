/*
 * Stand-in for the device's OpenGL ES (GL10), which is not rebuilt here: the host has no GPU.
 * glGenTextures hands out new texture names; every other call does nothing and returns 0.
 */
package gl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class StandInGL10 {
	public static GL10 create() {
		int[] lastName = { 0 };
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures")) {
						int[] names = (int[]) args[1];
						for (int i = 0; i < (Integer) args[0]; i++)
							names[(Integer) args[2] + i] = ++lastName[0];
					}
					Class<?> type = method.getReturnType();
					if (type == boolean.class)
						return false;
					if (type.isPrimitive() && type != void.class)
						return 0;
					return null;
				});
	}
}
