package app.events;

/** Posted on the EventBus when an item is added to or removed from the favourites. */
public class FavouriteChangedEvent {
}
