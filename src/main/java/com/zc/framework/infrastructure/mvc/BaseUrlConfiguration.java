/*
 * Converts image paths between full URLs and paths relative to the image-server base URL, which is
 * injected from properties and logged at startup.
 */
package com.zc.framework.infrastructure.mvc;

import javax.annotation.PostConstruct;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
@Slf4j
public class BaseUrlConfiguration {

    @Value("${image-server.base-url}")
    private String imgPath;

    @PostConstruct
    public void setup(){
        log.info("baseUrl:-> {}" ,imgPath);
    }

    public String encodeImgPath(final String path){
        if(StringUtils.isEmpty(path)){
            return path;
        }
        // Assumes the path starts with the base URL and simply drops that many leading characters;
        // a path shorter than the base throws StringIndexOutOfBoundsException.
        return path.substring(imgPath.length());
    }

    public String decodeImgPath(final String path){
        return imgPath+path;
    }

    public String regExpRelativePath(final String path){
        // Values that already look like http or https URLs pass through unchanged.
        return path.matches( "http[s]?://([\\w.]+/?)\\S*") ? path : decodeImgPath(path);
    }

}
