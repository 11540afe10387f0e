/*
 * Checks image URL handling in BaseUrlConfiguration and the status and error body that each
 * framework exception produces over MVC. The failures come from CallerController's /fail endpoint.
 * The error body holds the message, the HTTP status code and the full request URL.
 */
package com.zc.framework;

import com.zc.framework.infrastructure.mvc.BaseUrlConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

@RunWith(SpringRunner.class)
@SpringBootTest(properties = "spring.jpa.hibernate.ddl-auto=create-drop")
@AutoConfigureMockMvc
public class FrameworkApplicationTests {

    /**
     * Must equal the base URL that BaseUrlConfiguration is configured with, or every assertion of
     * the first test fails.
     */
    private static final String BASE = "http://localhost:8081/images/";

    @Autowired
    private BaseUrlConfiguration baseUrl;

    @Autowired
    private MockMvc mvc;

    @Test
    public void baseUrlPrefixesAndStripsTheConfiguredUrl() {
        assertEquals(BASE + "a/b.png", baseUrl.decodeImgPath("a/b.png"));
        assertEquals("a/b.png", baseUrl.encodeImgPath(BASE + "a/b.png"));
        // An absolute URL is returned untouched, while a relative path gets the base prefixed.
        assertEquals("https://cdn.example.com/x.png", baseUrl.regExpRelativePath("https://cdn.example.com/x.png"));
        assertEquals(BASE + "x.png", baseUrl.regExpRelativePath("x.png"));
    }

    @Test
    public void eachFrameworkExceptionAnswersWithItsStatusAndErrorBody() throws Exception {
        expectError("exists", 409, "Entity exists with id: 7");
        expectError("notFound", 404, "Could not find with id: 7");
        expectError("jpaNotFound", 404, "gone");
        // The message is asserted as the exception renders it, including its double space.
        expectError("overLength", 500, "data  is too long for length: 5");
        // NoAccessException carries the kind as its message, so "secret" appears in the text.
        expectError("secret", 401, " 禁止 : secret");
    }

    private void expectError(String kind, int code, String message) throws Exception {
        // The URL is absolute so that the url field echoed in the body matches it exactly.
        String url = "http://localhost/fail/" + kind;
        mvc.perform(get(url)).andExpect(status().is(code))
                .andExpect(jsonPath("$.message").value(message))
                .andExpect(jsonPath("$.status").value(code))
                .andExpect(jsonPath("$.url").value(url));
    }
}
