// Stand-in for TakePhoto (not served here): only the members this app calls.
package org.devio.takephoto.model;

import java.lang.reflect.Method;

/** One call made on a TakePhoto bound through TakePhotoInvocationHandler. */
public class InvokeParam {

    private final Object proxy;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Object getProxy() {
        return proxy;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
