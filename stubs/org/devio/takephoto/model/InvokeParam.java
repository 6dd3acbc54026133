// Stand-in for TakePhoto (not served here): only the members this app calls.
package org.devio.takephoto.model;

import java.lang.reflect.Method;

/** One call made on a TakePhoto bound through TakePhotoInvocationHandler. */
public class InvokeParam {

    private final Method method;

    public InvokeParam(Method method) {
        this.method = method;
    }

    public Method getMethod() {
        return method;
    }
}
