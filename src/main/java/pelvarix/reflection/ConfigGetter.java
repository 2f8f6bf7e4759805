/*
 * Resolves component type names through the data dictionary to Java classes and caches reflective
 * setters, adders and constructors for them in static maps. Keys are the lowercase simple class
 * name with a leading J stripped. Each lookup fills the cache on a miss, so callers ask only by
 * type name and attribute name.
 */
package pelvarix.reflection;

import java.lang.reflect.Method;
import java.util.HashMap;

import pelvarix.core.DataDictionary;

import utils.reflection.CollectionFilter;
import utils.reflection.ConstructorExecutor;
import utils.reflection.MethodExecutor;
import utils.reflection.ReflectionUtils;

/**
 * Obtem dado dicionario de dados, informacoes relacionadas um determinado metodo
 */

public class ConfigGetter {

	private static ConfigGetter singleton;
	private static HashMap<String,HashMap<String, MethodExecutor>> avaibleMethodsByClass;
	private static HashMap<String,ConstructorExecutor> avaibleConstructorsByClass;
	
	public static ConfigGetter getInstance(){
		
		if (singleton == null){
			singleton = new ConfigGetter();
		}
		
		return singleton;
	}

	/**
	 * Each new instance replaces the static caches, discarding anything an earlier instance
	 * cached.
	 */
	public ConfigGetter(){
		avaibleMethodsByClass = new HashMap<String, HashMap<String,MethodExecutor>>();
		avaibleConstructorsByClass  = new HashMap<String, ConstructorExecutor>();
	}

	private void injectMethodFromClass(Class clazz, String method){

		String className = clazz.getSimpleName();
		
		final String finalMethodName = method.toLowerCase();
		
		// Keeps methods whose lowercase name starts with set or add and contains the requested
		// name; for "text", both setText and setToolTipText pass.
		HashMap<String, MethodExecutor> methodMap = ReflectionUtils.getAllMethodsWithSuperclass(clazz, new CollectionFilter<Method>() {
			
			public boolean  accept(Method m) {
				String methodName = m.getName().toLowerCase();
				
				if ((methodName.startsWith("set") || methodName.startsWith("add"))   && methodName.contains(finalMethodName)){
					return true;
				}
				
				return false;
			}
		});
		
		// JButton is stored under button; the class's map is replaced, not merged.
		if (className.startsWith("J")){
			className = className.substring(1);
		}

		avaibleMethodsByClass.put(className.toLowerCase(), methodMap);
		
	}
	
	private void injectConstructorsFromClass(Class clazz){
		ConstructorExecutor ce = ReflectionUtils.getAllConstructors(clazz);
		
		String className = clazz.getSimpleName();
		
		if (className.startsWith("J")){
			className = className.substring(1);
		}

		avaibleConstructorsByClass.put(className.toLowerCase(), ce);
	}

	public MethodExecutor getMethodExecutor (String clazzName, String method) throws Exception{
		
		// Fields the dictionary marks as ignored yield null, so callers must accept null.
		if (DataDictionary.ignoreField(clazzName, method)){
			return null;
		}
		
		HashMap<String, MethodExecutor> methodsMap = avaibleMethodsByClass.get(clazzName.toLowerCase());

		MethodExecutor me = null;
		
		if (methodsMap != null){
			me = methodsMap.get(method);
		}
		
		// A miss rebuilds the class's map filtered for this method name; the re-read uses the
		// requested name, so it succeeds only if that name matches the stored key.
		if (me == null){
			injectMethodFromClass(getAvaibleClass(clazzName), method);
			methodsMap = avaibleMethodsByClass.get(clazzName.toLowerCase());
		}
		
		
		if (methodsMap == null)	{
			throw new Exception("Não foram encontrados métodos para: " + clazzName);
		}
		
		me = methodsMap.get(method.toLowerCase());

		if (me == null)	{
			throw new IllegalArgumentException("Método '" + method + "' não encontrado no objeto '" + clazzName + "'");
		}
		
		return me;
		
		
	}
	
	public ConstructorExecutor getConstructorExecutor(String clazzName) throws Exception{
		ConstructorExecutor ce = avaibleConstructorsByClass.get(clazzName.toLowerCase());
		
		if (ce == null){
			injectConstructorsFromClass(getAvaibleClass(clazzName));
			ce = avaibleConstructorsByClass.get(clazzName.toLowerCase());
		}

		if (ce == null){
			throw new Exception("Não foram encontrados construtores para: " + clazzName);
		}
		
		return ce;
	}
	
	public Class getAvaibleClass(String className) throws Exception{
		Class c= DataDictionary.getComponentClass(className.toLowerCase());
		
		if (c == null){
			throw new IllegalArgumentException("Classe '" + className + "' não está disponível para uso.");
		}
		
		return c;

	}
	

}
