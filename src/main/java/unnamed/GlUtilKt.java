/*
 * Static helpers used across the app: a coroutine launch with defaulted arguments, list helpers
 * that act like Kotlin's standard ones, and GL program building. The GL helpers act on the context
 * current on the calling thread, so they belong on the renderer's GL thread.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Top-level helpers the code calls through one class.
 */
public final class GlUtilKt {
    private GlUtilKt() {
    }

    /**
     * Starts block as a coroutine in scope. Mask bit 1 means the default (empty) context; the start is always
     * the default one (mask bit 2).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // Bit 1 set means the caller left out context, so whatever was passed is replaced.
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    /** Kotlin's shuffled(random): a new list in Fisher-Yates order from the last index down. */
    public static List shuffled(Iterable items, RandomSource random) {
        List list = CollectionsKt.toList(items);
        // Each step swaps item i with a random j in 0..i. For three items, i = 2 draws j from
        // 0..2, then i = 1 draws from 0..1. With fewer than two items no swap runs.
        for (int i = list.size() - 1; i >= 1; i--) {
            int j = random.nextInt(i + 1);
            // set returns the element it replaced, so this one line puts the old j item at i and
            // the old i item at j.
            list.set(j, list.set(i, list.get(j)));
        }
        return list;
    }

    /** Kotlin's collectionSizeOrDefault(10). */
    public static int capacityOf(Iterable items) {
        // The result is only a capacity hint; any Iterable that is not a Collection gets 10.
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** Compiles and links a GL program; throws with the info log when a stage fails. */
    public static int buildProgram(String vertexSource, String fragmentSource) {
        int vertex = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        // Deleting an attached shader only flags it, and GL frees it with the program, so the ids
        // are not needed after linking.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            String log = GLES20.glGetProgramInfoLog(program);
            // The program is deleted before throwing, so a failed link leaves no program behind.
            GLES20.glDeleteProgram(program);
            throw new IllegalStateException("Program link failed: " + log);
        }
        return program;
    }

    private static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new IllegalStateException("Shader compile failed: " + log);
        }
        return shader;
    }
}
