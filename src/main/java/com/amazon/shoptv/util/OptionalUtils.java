package com.amazon.shoptv.util;

import android.arch.core.util.Function;

import com.google.common.base.Optional;

public class OptionalUtils {

    /**
     * Guava Optional doesn't mix with nullable so while
     * <blockquote><pre>{@code
     * Optional.of(null)
     * }</pre></blockquote>
     * will throw but
     * <blockquote><pre>{@code
     * Optional.fromNullable(null)
     * }</pre></blockquote>
     * will return absent.
     * This lead us to the problem when absent() is transformed into of(null). This behavior will
     * ensure that it is transformed to absent.
     *
     * E.g
     * <blockquote><pre>{@code
     * Optional<String> optionalString = Optional.absent();
     * Optional<HashMap> optionalMap = transformNullSafe(optionalString, (input) -> {return null;});
     * }</pre></blockquote>
     *
     */
    public static <T, R> Optional<R> transformNullSafe(Optional<T> optional, Function<? super T, R> function) {
        // An absent input never calls the function.
        if(optional.isPresent()) {
            return Optional.fromNullable(function.apply(optional.get()));
        } else {
            return Optional.absent();
        }
    }

    /**
     * asSet holds zero or one element, so func runs at most once, and only when a value is
     * present.
     */
    public static <T> void ifPresent(Optional<T> optional, Func<T> func) {
        for(T t : optional.asSet()){
            func.callback(t);
        }
    }

    public interface Func<T> {
        void callback(T t);
    }
}
