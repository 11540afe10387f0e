/*
 * Holds paging and sort parameters and turns them into a Spring Data Pageable. Builder and
 * no-argument construction both start at page 0, size 10, sorted descending by createdAt.
 */
package com.zc.framework.infrastructure.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class PageSort {

    @Builder.Default
    private Integer pageNum = 0;
    @Builder.Default
    private Integer pageSize = 10;
    @Builder.Default
    private Sort sort = Sort.DESC;
    @Builder.Default
    private String[] sortProperties = new String[]{"createdAt"};

    /**
     * Because this method exists, Lombok generates no public getter for sort.
     */
    private org.springframework.data.domain.Sort.Direction getSort() {
        if (this.sort == Sort.DESC) {
            return  org.springframework.data.domain.Sort.Direction.DESC;
        }
        return org.springframework.data.domain.Sort.Direction.ASC;
    }

    public Pageable getPageable() {
        // An empty sortProperties array falls to the next branch and sorts by createdAt. A null
        // sort gives unsorted paging.
        if (sort != null && sortProperties != null && sortProperties.length > 0) {
            return PageRequest.of(pageNum, pageSize, getSort(), sortProperties);
        } else if(sort != null ) {
            return PageRequest.of(pageNum, pageSize, getSort(), new String[]{"createdAt"});
        } else {
            return PageRequest.of(pageNum, pageSize);
        }
    }
}
