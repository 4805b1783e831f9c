package com.lanrilia.hand_drawn_two.ui.main.view;

/**
 * EventBus event posted when a drawing task was resubmitted; WorksFragment reloads its first page.
 */
public class RefreshRecordEvent {
}
