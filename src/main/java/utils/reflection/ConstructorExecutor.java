package utils.reflection;

import java.util.Arrays;

/**
 * Construtores publicos de uma classe; a chamada escolhe o que aceita os argumentos.
 */
public class ConstructorExecutor {

	private final Class<?> clazz;

	public ConstructorExecutor(Class<?> clazz) {
		this.clazz = clazz;
	}

	public Object newInstance(Object[] args) throws Exception {
		return ReflectionUtils.invoke(Arrays.asList(clazz.getConstructors()), null, args, clazz.getSimpleName());
	}
}
