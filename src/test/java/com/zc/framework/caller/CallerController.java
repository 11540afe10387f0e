/*
 * Test endpoints: one echoes the name of the Sort bound from its integer value, the other throws a
 * chosen exception so each error response can be checked.
 */
package com.zc.framework.caller;

import com.zc.framework.infrastructure.entity.Sort;
import com.zc.framework.infrastructure.exception.EntityExistsException;
import com.zc.framework.infrastructure.exception.EntityNotFoundException;
import com.zc.framework.infrastructure.exception.NoAccessException;
import com.zc.framework.infrastructure.exception.OverLengthException;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class CallerController {

    @GetMapping("/sort")
    public String sort(@RequestParam Sort sort) {
        return sort.name();
    }

    @GetMapping("/fail/{kind}")
    public void fail(@PathVariable String kind) {
        // Any kind not listed, such as "secret", falls to NoAccessException with the kind as its
        // message; the method never returns normally.
        switch (kind) {
            case "exists":
                throw new EntityExistsException(7L);
            case "notFound":
                throw new EntityNotFoundException(7L);
            case "jpaNotFound":
                throw new javax.persistence.EntityNotFoundException("gone");
            case "overLength":
                throw new OverLengthException(5);
            default:
                throw new NoAccessException(kind);
        }
    }
}
