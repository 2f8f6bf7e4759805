/*
 * Holds a postponed attribute call: the target object, its method executor, and the raw argument
 * string to parse again once the missing object exists.
 */
package pelvarix.core;

import utils.reflection.MethodExecutor;

public class WaitingMethodExecutor {
    public Object proxy;
    public MethodExecutor me;
    public String strArgs;
    
    public WaitingMethodExecutor(Object proxy, MethodExecutor me, String strArgs) {
        this.proxy = proxy;
        this.me = me;
        this.strArgs = strArgs;
    }
}
