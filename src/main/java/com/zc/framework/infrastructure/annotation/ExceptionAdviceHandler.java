/*
 * Annotation processor that, during compilation, turns each type marked with ExceptionAdvice into
 * a generated RestControllerAdvice class in that type's package. init caches compiler utilities,
 * and process then reads each marked element's package, simple name and ResponseStatus. It builds
 * a single ExceptionHandler method with JavaPoet and writes the source through the Filer. The
 * generated handler wraps the exception message, the numeric status and the request URL in an
 * ErrorDTO inside a HATEOAS Resource. Each marked type must also carry ResponseStatus, because its
 * value is read directly.
 */
package com.zc.framework.infrastructure.annotation;

import com.squareup.javapoet.AnnotationSpec;
import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.CodeBlock;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.ParameterizedTypeName;
import com.squareup.javapoet.TypeName;
import com.squareup.javapoet.TypeSpec;
import com.zc.framework.infrastructure.exception.advice.ErrorDTO;

import java.io.IOException;
import java.util.Collections;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.Name;
import javax.lang.model.element.PackageElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.servlet.http.HttpServletRequest;

import org.springframework.hateoas.Resource;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * Runs inside javac, not in the Spring application, so it only sees source elements, never loaded
 * classes.
 */
public class ExceptionAdviceHandler extends AbstractProcessor {

    /**
     * Writes the generated source files; it is only valid after init has run.
     */
    private Filer filer;
    private Messager messager;
    /**
     * Used to find the package that each marked element belongs to.
     */
    private Elements elementUtils;

    /**
     * The compiler calls this once before any round. filer is read from the inherited
     * processingEnv field, which super.init has just set, so super.init must come first.
     */
    @Override
    public synchronized void init(ProcessingEnvironment processingEnvironment) {
        super.init(processingEnvironment);
        filer = processingEnv.getFiler();
        messager = processingEnvironment.getMessager();
        elementUtils = processingEnvironment.getElementUtils();
    }

    /**
     * Limits the rounds this processor joins to elements annotated with ExceptionAdvice,
     * identified by its canonical name.
     */
    @Override
    public Set<String> getSupportedAnnotationTypes() {
        return Collections.singleton(ExceptionAdvice.class.getCanonicalName());
    }

    /**
     * Declares the newest source level the running compiler knows, so newer sources do not trigger
     * a version warning.
     */
    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    /**
     * Text appended to every generated class's Javadoc.
     */
    public static final String doc = "\n This codes are generated automatically. Do not modify! \n -.- \n created by janeDoe \n";

    /**
     * Called once per compilation round. Rounds where nothing carries the annotation get an empty
     * set and write nothing.
     */
    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {
        System.err.println("Processor : " + this.getClass().getSimpleName());
        // Start time for the elapsed time printed after all elements are handled.
        long start = System.currentTimeMillis();

        Set<? extends Element> elements = roundEnvironment.getElementsAnnotatedWith(ExceptionAdvice.class);
        // Example: a class OrderNotFound in com.shop with ResponseStatus(NOT_FOUND) yields
        // com.shop.OrderNotFoundAdvice with a method OrderNotFoundHandler. That method is
        // annotated ExceptionHandler(OrderNotFound.class) and
        // ResponseStatus(HttpStatus.NOT_FOUND), and it builds an ErrorDTO with
        // HttpStatus.NOT_FOUND.value(), which is 404. The status constant name is spliced into the
        // generated code as text.
        elements.forEach(x -> {
            //包名
            PackageElement packageElement = elementUtils.getPackageOf(x);
            // The generated class goes into the marked type's own package, next to it.
            String packageName = packageElement.getQualifiedName().toString();

            //类名
            Name simpleName = x.getSimpleName();

            //响应状态码
            ResponseStatus status = x.getAnnotation(ResponseStatus.class);

            //构造ExceptionHandler注解
            AnnotationSpec exceptionHandler = AnnotationSpec.builder(ExceptionHandler.class)
                    .addMember("value", CodeBlock.builder().add("$T.class", x).build())
                    .build();

            //构造ResponseStatus注解
            AnnotationSpec responseStatus = AnnotationSpec.builder(ResponseStatus.class)
                    .addMember("value", CodeBlock.builder().add("$T." + status.value().name(), HttpStatus.class).build())
                    .build();

            //构造handler方法
            // The exception's type comes from its element, so it need not be compiled or loadable yet.
            MethodSpec methodSpec = MethodSpec.methodBuilder(simpleName + "Handler")
                        .addModifiers(Modifier.PUBLIC)
                        .returns(ParameterizedTypeName.get(ClassName.get(Resource.class), ClassName.get(ErrorDTO.class)))
                        .addJavadoc(" handler method \n")
                        .addAnnotation(exceptionHandler)
                        .addAnnotation(responseStatus)
                        .addParameter(HttpServletRequest.class, "req")
                        .addParameter(TypeName.get(x.asType()), "ex")
                        .addStatement("$T errorDTO = new $T(ex.getMessage(), $T." + status.value().name() + ".value(), req.getRequestURL().toString())", ErrorDTO.class, ErrorDTO.class,HttpStatus.class)
                        .addStatement("return new $T<$T>(errorDTO)", Resource.class, ErrorDTO.class)
                        .build();

            //构造类型
            TypeSpec clazz = TypeSpec.classBuilder(x.getSimpleName() + "Advice")
                    .addModifiers(Modifier.PUBLIC, Modifier.FINAL)
                    .addAnnotation(RestControllerAdvice.class)
                    .addJavadoc(" generator for exception advice !" + doc)
                    .addMethod(methodSpec)
                    .build();
            try {
                // Files written through the Filer become new sources, which the compiler compiles
                // in a later round.
                JavaFile javaFile = JavaFile.builder(packageName, clazz).build();
                javaFile.writeTo(filer);
            } catch (IOException e) {
                // A failed write, including the FilerException raised when the same file is
                // created twice, is printed and skipped. Compilation carries on without that
                // advice class.
                e.printStackTrace();
            }
        });
        // Prints this round's elapsed time in milliseconds to standard output.
        System.out.println("耗时 : " + (System.currentTimeMillis() - start) + " 毫秒");
        // Returning true claims ExceptionAdvice, so later processors are not offered it.
        return true;
    }
}
