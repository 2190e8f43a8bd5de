(function () {
    // Keeps the chat scrolled to the newest message.
    var scroll = function () { window.scrollTo(0, document.body.scrollHeight); };
    new MutationObserver(scroll).observe(document.body, { childList: true, subtree: true });
    scroll();
})();
