/*
 * Implementations supply single-object mappings from command to entity and from entity to DTO. The
 * default methods apply these mappings element by element to collections and to Spring Data pages.
 */
package com.zc.framework.infrastructure.dataconversion;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.data.domain.Page;

public interface MapStruct<ENTITY, COMMAND, DTO> {

    ENTITY convertEntity(COMMAND command);

    DTO convertDTO(ENTITY entity);

    default List<ENTITY> convertEntities(Collection<COMMAND> commands) {
        return commands.stream().map(this::convertEntity).collect(Collectors.toList());
    }

    default List<DTO> convertDTOs(Collection<ENTITY> entities) {
        return entities.stream().map(this::convertDTO).collect(Collectors.toList());
    }

    public default  Page<DTO> convertDtoPage(Page<ENTITY> entityPage) {
        // Page.map keeps the page's paging information and total count and converts only the
        // content.
        return entityPage.map(this::convertDTO);
    }
}
