package utils.reflection;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ReflectionUtils {

	/**
	 * Tipos para os quais uma String e convertida, do preferido ao ultimo: "5" vai para int antes
	 * de double.
	 */
	private static final List<Class<?>> CONVERSIONS = Arrays.asList(
			Integer.class, Boolean.class, Long.class, Short.class, Byte.class, Float.class, Double.class);

	/**
	 * Metodos publicos da classe e das superclasses aceitos pelo filtro, agrupados pelo nome sem o
	 * prefixo set/add, em minusculas: setPreferredSize fica em "preferredsize".
	 */
	public static HashMap<String, MethodExecutor> getAllMethodsWithSuperclass(
			Class clazz, CollectionFilter<Method> filter) {
		HashMap<String, MethodExecutor> executors = new HashMap<String, MethodExecutor>();
		for (Method m : clazz.getMethods()) {
			if (filter.accept(m)) {
				String name = m.getName().replaceFirst("^(set|add)", "").toLowerCase();
				executors.computeIfAbsent(name, k -> new MethodExecutor()).methods.add(m);
			}
		}
		return executors;
	}

	public static ConstructorExecutor getAllConstructors(Class clazz) {
		return new ConstructorExecutor(clazz);
	}

	/**
	 * Atribui value ao campo name, declarado na classe do target ou numa superclasse, mesmo que
	 * privado. Devolve false quando o campo nao existe.
	 */
	public static boolean setFieldValueIfExists(String name, Object target, Object value) throws Exception {
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				if (field.trySetAccessible()) {
					field.set(target, value);
					return true;
				}
			} catch (NoSuchFieldException e) {
				// procura na superclasse
			}
		}
		return false;
	}

	/**
	 * Chama a sobrecarga que aceita os argumentos com menos conversoes: objetos passam para
	 * parametros do seu tipo, Strings ficam String ou viram o tipo primitivo (ou wrapper) do
	 * parametro.
	 */
	static Object invoke(List<? extends Executable> candidates, Object target, Object[] args, String name)
			throws Exception {
		Executable best = null;
		Object[] bestArgs = null;
		int bestCost = Integer.MAX_VALUE;
		for (Executable candidate : candidates) {
			Object[] converted = new Object[args.length];
			int cost = fit(candidate.getParameterTypes(), args, converted);
			if (cost >= 0 && cost < bestCost) {
				best = candidate;
				bestArgs = converted;
				bestCost = cost;
			}
		}
		if (best == null) {
			throw new IllegalArgumentException(
					"Nenhuma versão de '" + name + "' aceita os argumentos " + Arrays.toString(args));
		}
		try {
			if (best instanceof Method) {
				return ((Method) best).invoke(target, bestArgs);
			}
			return ((Constructor<?>) best).newInstance(bestArgs);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}

	/**
	 * Custo das conversoes, ou -1 quando algum argumento nao cabe no seu parametro.
	 */
	private static int fit(Class<?>[] types, Object[] args, Object[] converted) {
		if (types.length != args.length) {
			return -1;
		}
		int total = 0;
		for (int i = 0; i < types.length; i++) {
			Class<?> wrapper = MethodType.methodType(types[i]).wrap().returnType();
			converted[i] = args[i];
			if (!wrapper.isInstance(args[i])) {
				int index = CONVERSIONS.indexOf(wrapper);
				converted[i] = index >= 0 && args[i] instanceof String ? convert(wrapper, (String) args[i]) : null;
				if (converted[i] == null) {
					return -1;
				}
				total += index + 1;
			}
		}
		return total;
	}

	private static Object convert(Class<?> wrapper, String value) {
		if (wrapper == Boolean.class && !value.matches("true|false")) {
			return null;
		}
		try {
			return wrapper.getMethod("valueOf", String.class).invoke(null, value);
		} catch (Exception e) {
			return null;
		}
	}
}
