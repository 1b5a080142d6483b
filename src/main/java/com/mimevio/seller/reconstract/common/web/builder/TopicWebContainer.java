/*
 * Adds nothing to DefaultWebContainer; the constructor only forwards the adapter to it.
 */
package com.mimevio.seller.reconstract.common.web.builder;

@SuppressWarnings("unused")
public class TopicWebContainer extends DefaultWebContainer {

    public TopicWebContainer(ContainerAdapter adapter) {
        super(adapter);
    }
}
