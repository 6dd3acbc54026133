package com.veldedor.ailinli.add_community.model;

/**
 * EventBus event with no data, posted once a community has been chosen.
 */
public class CommunityPlaceholder {
}
