package utils.reflection;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Sobrecargas de um mesmo metodo; a chamada escolhe a que aceita os argumentos.
 */
public class MethodExecutor {

	final List<Method> methods = new ArrayList<Method>();

	public Object execute(Object target, Object[] args) throws Exception {
		return ReflectionUtils.invoke(methods, target, args, methods.get(0).getName());
	}
}
