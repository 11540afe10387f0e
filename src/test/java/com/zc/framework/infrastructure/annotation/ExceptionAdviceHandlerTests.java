/*
 * Runs ExceptionAdviceHandler as an annotation processor over an exception class that is compiled
 * from a string in the same run. It then checks the advice source that the processor writes. The
 * source class carries ExceptionAdvice and a CONFLICT ResponseStatus.
 */
package com.zc.framework.infrastructure.annotation;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;

import javax.tools.JavaCompiler;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class ExceptionAdviceHandlerTests {

    @Test
    public void generatesTheAdviceForAnExceptionCompiledInTheSameRun() throws Exception {
        String source = "package shop;\n"
                + "@com.zc.framework.infrastructure.annotation.ExceptionAdvice\n"
                + "@org.springframework.web.bind.annotation.ResponseStatus(org.springframework.http.HttpStatus.CONFLICT)\n"
                + "public class StockException extends RuntimeException {}\n";
        // The URI path must end in StockException.java, because a public class has to sit in a
        // file of its own name.
        SimpleJavaFileObject file = new SimpleJavaFileObject(URI.create("string:///shop/StockException.java"), SimpleJavaFileObject.Kind.SOURCE) {
            @Override
            public CharSequence getCharContent(boolean ignoreEncodingErrors) {
                return source;
            }
        };
        Path out = Files.createTempDirectory("advice");
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        // Generated sources and classes go to one temporary directory, and the test classpath is
        // passed so that the annotations and framework types resolve.
        JavaCompiler.CompilationTask task = compiler.getTask(null, null, null,
                Arrays.asList("-d", out.toString(), "-s", out.toString(), "-cp", System.getProperty("java.class.path")),
                null, Collections.singletonList(file));
        task.setProcessors(Collections.singletonList(new ExceptionAdviceHandler()));

        // call() is true only when compilation, including the processor's round, finishes without
        // errors.
        assertTrue(task.call());
        // The generated file is named after the exception with "Advice" appended and sits in the
        // exception's package.
        String advice = new String(Files.readAllBytes(out.resolve("shop" + File.separator + "StockExceptionAdvice.java")));
        assertTrue(advice, advice.contains("@ExceptionHandler(StockException.class)"));
        assertTrue(advice, advice.contains("public Resource<ErrorDTO> StockExceptionHandler(HttpServletRequest req, StockException ex)"));
        assertTrue(advice, advice.contains("HttpStatus.CONFLICT.value()"));
    }
}
