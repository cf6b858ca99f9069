package com.lorvinix.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the class a subclass gives to a type parameter of a generic base, e.g. the view model of
 * an AbsLifecycleActivity&lt;MyViewModel&gt; or the repository of an AbsViewModel&lt;MyRepository&gt;,
 * also through generic classes in between.
 */
final class TypeArguments {

    private TypeArguments() {
    }

    @SuppressWarnings("unchecked")
    static <T> Class<T> of(Class<?> subclass, Class<?> base, int index) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> c = subclass;
        while (c != null && c != base) {
            Type sup = c.getGenericSuperclass();
            Class<?> raw = sup instanceof ParameterizedType
                    ? (Class<?>) ((ParameterizedType) sup).getRawType() : (Class<?>) sup;
            if (sup instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) sup).getActualTypeArguments();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                for (int i = 0; i < args.length; i++) {
                    Type arg = args[i];
                    bound.put(vars[i], arg instanceof TypeVariable && bound.containsKey(arg) ? bound.get(arg) : arg);
                }
            }
            c = raw;
        }
        if (c == null) {
            return null;
        }
        Type t = bound.get(base.getTypeParameters()[index]);
        if (t instanceof ParameterizedType) {
            t = ((ParameterizedType) t).getRawType();
        }
        return t instanceof Class ? (Class<T>) t : null;
    }
}
